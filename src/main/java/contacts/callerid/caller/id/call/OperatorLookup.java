package contacts.callerid.caller.id.call;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The code database: STD codes of cities, ISD codes of countries, the operator and state of each
 * mobile series or area code, and each state's coordinates. It is created once from
 * assets/codes.sql, one statement a line.
 */
public class OperatorLookup extends SQLiteOpenHelper {
	static final String DATABASE_NAME = "dontcopycodelocation";
	private final Context context;

	public OperatorLookup(Context context) {
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open("codes.sql"), "UTF-8"))) {
			String statement;
			while ((statement = reader.readLine()) != null) {
				if (statement.trim().length() > 0) {
					db.execSQL(statement);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("codes.sql could not be read", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The operator code of a number by the rule of the contact and call-log lists: four digits
	 * after an Indian prefix, three after a North American one. Null for a number of 4 characters
	 * or fewer, or one too short for its prefix.
	 */
	static String operatorCode(String number) {
		if (number.length() <= 4) {
			return null;
		}
		try {
			if (number.contains("+91")) {
				return number.substring(3, 7);
			} else if (number.contains("+1")) {
				return number.substring(2, 5);
			} else if (number.contains("+001")) {
				return number.substring(4, 7);
			} else if (number.length() > 10 && number.substring(0, 2).contains("91")) {
				return number.substring(2, 6);
			} else if (number.substring(0, 1).contains("1")) {
				return number.substring(1, 4);
			} else if (number.substring(0, 3).contains("001")) {
				return number.substring(3, 6);
			} else if (number.substring(0, 1).contains("0") || number.substring(0, 1).contains("+")) {
				return number.substring(1, 5);
			}
			return number.substring(0, 4);
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	/** Each row of the query as its column values in order. */
	private List<String[]> rows(String sql, String... args) {
		List<String[]> rows = new ArrayList<String[]>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, args);
		while (cursor.moveToNext()) {
			String[] row = new String[cursor.getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = cursor.getString(i);
			}
			rows.add(row);
		}
		cursor.close();
		close();
		return rows;
	}

	private String[] column(String sql) {
		List<String[]> rows = rows(sql);
		String[] values = new String[rows.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = rows.get(i)[0];
		}
		return values;
	}

	/** Rows of a name and a code, as DialCodeInfo of that city (or country) and code. */
	private List<DialCodeInfo> codes(String sql, String... args) {
		List<DialCodeInfo> codes = new ArrayList<DialCodeInfo>();
		for (String[] row : rows(sql, args)) {
			codes.add(new DialCodeInfo(row[0], Integer.parseInt(row[1])));
		}
		return codes;
	}

	/** A code as the database stores it, without leading zeros; "" for one that is no number. */
	private static String number(String code) {
		try {
			return String.valueOf(Integer.parseInt(code.trim()));
		} catch (NumberFormatException e) {
			return "";
		}
	}

	public String[] getCities() {
		return column("SELECT city FROM city_codes ORDER BY city");
	}

	public List searchCity(String city) {
		return codes("SELECT city, std_code FROM city_codes WHERE city = ? COLLATE NOCASE", city);
	}

	public String[] getStdCodes() {
		return column("SELECT std_code FROM city_codes ORDER BY std_code");
	}

	public List findByStdCode(String stdCode) {
		return codes("SELECT city, std_code FROM city_codes WHERE std_code = ?", number(stdCode));
	}

	public String[] getCountries() {
		return column("SELECT country FROM country_codes ORDER BY country");
	}

	public List searchCountry(String country) {
		return codes("SELECT country, isd_code FROM country_codes WHERE country = ? COLLATE NOCASE", country);
	}

	public String[] getIsdCodes() {
		return column("SELECT DISTINCT isd_code FROM country_codes ORDER BY isd_code");
	}

	public List findByIsdCode(String isdCode) {
		return codes("SELECT country, isd_code FROM country_codes WHERE isd_code = ? ORDER BY country",
				number(isdCode));
	}

	/** The operator, state and icon index of a mobile series, area code or mobile prefix. */
	public List findOperators(String code) {
		List<DialCodeInfo> operators = new ArrayList<DialCodeInfo>();
		for (String[] row : rows("SELECT operator, state, icon FROM operator_codes WHERE code = ?", code)) {
			DialCodeInfo operator = new DialCodeInfo();
			operator.setName(row[0]);
			operator.setRegion(row[1]);
			operator.iconIndex = Integer.parseInt(row[2]);
			operators.add(operator);
		}
		return operators;
	}

	/** The latitude and longitude of a state, or null for a state the database lacks. */
	public String[] getLocation(String state) {
		List<String[]> rows = rows("SELECT latitude, longitude FROM locations WHERE state = ?", state);
		return rows.isEmpty() ? null : rows.get(0);
	}
}
