/*
 * Carries one boolean telling whether the user is logged in, set by the constructor and left
 * public.
 */
package cn.telnemex.telnemex.mvp.model.bean;

//用户是否登录变化
public class LoginEvent {
    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
