/*
 * Empty public class with no fields or methods.
 */
package contacts.callerid.caller.id.call;

public class PlaceholderClass {
}
