/*
 * Gson type token for parsing the redirect URL list into ArrayList<String>.
 */
package download.bridge;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class RedirectUrlListType extends TypeToken<ArrayList<String>> {
}
