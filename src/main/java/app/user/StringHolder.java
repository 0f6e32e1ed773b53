/*
 * Process-wide singleton holding one mutable string, which is null until setValue is called; the
 * nested holder creates the instance on the first getInstance call.
 */
package app.user;

public class StringHolder {
    private String value;

    private StringHolder() {
    }

    public static StringHolder getInstance() {
        return StringHolderInstance.getInstance();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private static class StringHolderInstance {
        private static final StringHolder INSTANCE = new StringHolder();

        public static StringHolder getInstance() {
            return INSTANCE;
        }
    }
}
