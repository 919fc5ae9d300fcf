/*
 * Loads and runs the router init class named after a module's BindModule value. For the value
 * main, it calls the static init method of com.pelviza.router.init.RouterInit_main.
 */
package com.pelviza.router;

public class RouterBind {

    public static void bind(Class clazz){
        try {
            clazz.newInstance();
            Class bindClazz = Class.forName(String.format("com.pelviza.router.init.RouterInit_%s", ((BindModule) clazz.getAnnotation(BindModule.class)).value()));
            bindClazz.getMethod("init").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
