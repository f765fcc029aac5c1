/*
 * Event that wraps one string; from stays 0 unless the sender assigns it.
 */
package cn.telnemex.telnemex.mvp.model.bean.eventbus;

public class StringEvent {

    public int from;
    public String string;

    public StringEvent(String string) {
        this.string = string;
    }

}
