/*
 * Process-wide singleton holding one boolean flag that starts false. It is kept only in memory, so
 * each new process starts with it false again; the nested holder creates the instance lazily.
 */
package app.user;

public class SwitchState {

    private boolean enabled = false;

    // 单例模式
    private SwitchState() {
    }

    public static SwitchState getInstance() {
        return SwitchStateHolder.getInstance();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    private static class SwitchStateHolder {
        private static final SwitchState INSTANCE = new SwitchState();

        public static SwitchState getInstance() {
            return INSTANCE;
        }
    }
}
