package app.core.event;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityBusTest {

    public static class LoginListener {
        int logins;

        @Subscribe
        public void onLoginEvent(LoginEvent event) {
            logins++;
        }
    }

    @Test
    public void loginPostedOnTheActivityBusReachesItsHandler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginListener listener = new LoginListener();
        EventBusActivityScope.getDefault(activity).register(listener);
        EventBusActivityScope.getDefault(activity).post(new LoginEvent());
        EventBusActivityScope.getDefault(activity).unregister(listener);
        EventBusActivityScope.getDefault(activity).post(new LoginEvent());
        assertEquals(1, listener.logins);
    }
}
