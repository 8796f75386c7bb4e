/*
 * Gson type token for parsing the redirect host list into ArrayList<String>.
 */
package download.bridge;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class RedirectHostListType extends TypeToken<ArrayList<String>> {
}
