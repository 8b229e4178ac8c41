/*
 * Keeps one registration flag behind a singleton. The flag is static, so setIsRegistered and
 * isRegistered read and write the same value no matter how the instance was obtained.
 */
package com.valvanor.JDBoltDelivery.app.bus;

public class EventListener {
    private static boolean isRegistered ;
    private static EventListener event = new EventListener();
    public static EventListener getInstance() {
        //判断是否重复执行
        if (event==null) {
            event = new EventListener();
        }
        return event;
    }
    private EventListener() {
        
    }
    public void setIsRegistered(boolean is) {
        isRegistered = is;
    }
    public boolean isRegistered() {
        return isRegistered;
    }
}
