/*
 * Holds one dialling-code record: an id, a name, a city, a numeric ISD code, a text STD code, a
 * region and an icon index. Lookup results are read from it by the city and country search
 * listeners. getOperatorName returns the same field as getName, and getStateName returns the
 * region.
 */
package contacts.callerid.caller.id.call;

public class DialCodeInfo {
	int id;
	String name;
	String city;
	String stdCode;
	int isdCode;
	String region;
	/**
	 * There is no setter for this in this class, so it stays at Java's default of 0 unless a
	 * package member assigns it.
	 */
	int iconIndex;
	
	public DialCodeInfo()
	{
		
	}
	
	/**
	 * Sets only the city and the code; the other fields keep their defaults.
	 */
	public DialCodeInfo(String city,int isdCode)
	{
		this.city=city;
		this.isdCode=isdCode;
	}
	
	public int getIsdCode() {
		return isdCode;
	}
	public void setIsdCode(int isdCode) {
		this.isdCode = isdCode;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getRegion() {
		return region;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setStdCode(String stdCode) {
		this.stdCode = stdCode;
	}
	public String getStdCode() {
		return stdCode;
	}
	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public DialCodeInfo(int id, String name, String city, int isdCode,String stdcode,String region) {
		this.id = id;
		this.name = name;
		this.city = city;
		this.isdCode = isdCode;
		this.stdCode=stdcode;
		this.region=region;
	}
	public String getName() {
		return name;
	}
	public String getOperatorName() {
		return name;
	}
	public String getStateName() {
		return region;
	}
	public int getIconIndex() {
		return iconIndex;
	}
	
	public void setCity(String city) {
		this.city=city;
	}
	public String getCity() {
		return city;
	}
}
