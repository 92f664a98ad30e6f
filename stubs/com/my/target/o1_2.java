// Stand-in for myTarget SDK internal com.my.target.o1_2 (not served): only the members called.
package com.my.target;

import media.ImageHolder;

public class o1_2 {
    public ImageHolder a;
    public String b;
    public String slotId;
}
