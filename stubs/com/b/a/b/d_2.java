/* Stand-in for the image loader's display options under the name the app calls: holds the
 * served Universal Image Loader's options. */
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    public final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
