/*
 * Downloads the text at a URL, joins its lines into one string and parses it as a JSON object. If
 * the read fails, the text stays empty and parsing that throws, so callers get either a parsed
 * object or null, with errors only logged.
 */
package contacts.callerid.caller.id.call.pager;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonLoader {


    private static final String TAG ="log_tag" ;
    public static JSONObject load(String location) {

        String result = "";
        InputStream is = null;

        //convert response to string

        try{
            is = new java.net.URL(location).openStream();
            // ISO-8859-1 turns each byte into exactly one char; the 8 is the reader's buffer size
            // in chars.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"),8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while((line = reader.readLine()) != null){
                // readLine strips line endings, so each line gets "\n" back; the JSON parser
                // treats it as whitespace.
                sb.append(line + "\n");

            }

            is.close();
            // Assigned only after the whole loop, so a failure partway through leaves result empty
            // rather than partial.
            result = sb.toString();

        } catch (Exception e){
            Log.e(TAG,"Error converting result " + e.toString());
        }

        JSONObject jsonObject = null;

        //parse json data

        try{

            jsonObject = new JSONObject(result);
        } catch (JSONException e){

            Log.e(TAG,"Error parsing data " + e.toString());
        }
return  jsonObject;

    }
}
