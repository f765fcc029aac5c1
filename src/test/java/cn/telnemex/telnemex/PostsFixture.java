/*
 * Helpers for the posts tests: login signs in a user with both a customer id and a specialist
 * flag, and api gives the app's own DynamicApi so a test can read server state through the same
 * repository the app uses.
 */
package cn.telnemex.telnemex;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;

import com.jess.arms.utils.ArmsUtils;

/** The posts tests' common ground: the backend stand-in, the app pointed at it, a signed-in user. */
public abstract class PostsFixture extends AppTestBase {

    protected static void login(String customerId, String specialistFlag) {
        UserBean user = new UserBean();
        user.customerId = customerId;
        user.specialistFlag = specialistFlag;
        TelnemexApp.login(user);
    }

    /** The app's own Retrofit service, to read back what the server stored. */
    protected DynamicApi api() {
        // The service comes from the app component's repository manager, so it shares the app's
        // base URL and client setup.
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(DynamicApi.class);
    }
}
