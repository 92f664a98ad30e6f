// Stand-in for Vungle SDK internal com.vungle.warren.utility.FileUtility (not served): only the members called.
package com.vungle.warren.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class a_2 {
    public static void c(File file) {
        file.delete();
    }

    public static void g(File file, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException ignored) {
        }
    }
}
