/*
 * Wraps a fixed-size String array; slots start null and out-of-range indexes throw
 * ArrayIndexOutOfBoundsException.
 */
package app.format;

public class StringArray {
    public String[] strings;
    public StringArray(int count) {
        strings = new String[count];
    }
    public String getString(int index) {
        return strings[index];
    }
    public void setString(int index, String value) {
        strings[index] = value;
    }
}
