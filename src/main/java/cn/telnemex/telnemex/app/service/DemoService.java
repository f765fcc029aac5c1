/*
 * A BaseService subclass with an empty init hook.
 */
package cn.telnemex.telnemex.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {
    }

}
