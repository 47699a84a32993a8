/* Stand-in for a support library widget class that the activities only declare fields of. */
package android.support.v7.widget;

public class dm {
}
