/*
 * Data holder for one country: flag image reference, country name and ISD code, each defaulting to
 * an empty string. Two static lists, all entries and recent entries, are shared process-wide
 * through static getters and setters, and the setters replace the list reference rather than
 * copying contents.
 */
package contacts.callerid.caller.id.call;

import java.util.ArrayList;

public class CountryEntry {

    String flag = "";

    public void setFlag(String flag) {
        this.flag = flag;
    }

    String country = "";

    public void setCountry(String country) {
        this.country = country;
    }


    public String getFlag() {

        return flag;
    }

    public String getCountry() {

        return country;
    }
    String isdCode = "";
    /**
     * Static, so every caller sees the same list until setAllEntries swaps in another.
     */
    public static ArrayList allEntries = new ArrayList();

    public static ArrayList getAllEntries() {
    return allEntries;
}

    public static void setAllEntries(ArrayList allEntries) {
        CountryEntry.allEntries = allEntries;
    }

    public static ArrayList getRecentEntries() {
        return recentEntries;
    }

    public static void setRecentEntries(ArrayList recentEntries) {
        CountryEntry.recentEntries = recentEntries;
    }

    public static ArrayList recentEntries = new ArrayList();

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public String getIsdCode() {

        return isdCode;
    }

}
