// Stand-in for myTarget SDK internal com.my.target.f_2 (not served): only the members called.
package com.my.target;

import ads.CardItem;

public class f_2 {
    public interface b_2 {
        void c(CardItem item, String error);
    }
}
