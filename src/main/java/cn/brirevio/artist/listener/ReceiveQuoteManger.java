/*
 * Keeps a list of quote listeners and passes each quote to them in registration order. getInstance
 * lazily builds one shared instance with double-checked locking on the class.
 */
package cn.brirevio.artist.listener;

import cn.brirevio.artist.model.hq.SymbolQuoteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 观察者模式 统一管理接收报价后需要更新的界面
 */

public class ReceiveQuoteManger {

    private static volatile ReceiveQuoteManger Instance;

    List<OnReceiveQuoteListener> observers;

    public static ReceiveQuoteManger getInstance() {
        if (Instance == null) {
            synchronized (ReceiveQuoteManger.class) {
                if (Instance == null) {
                    Instance = new ReceiveQuoteManger();
                }
            }
        }
        return Instance;
    }

    /**
     * The constructor is public, so any instance made with it has its own list, apart from the one
     * getInstance shares.
     */
    public ReceiveQuoteManger() {
        observers = new ArrayList<>();
    }

    /**
     * Duplicates are allowed, so an observer added twice gets each quote twice, and each
     * removeObserver call takes out only one entry.
     */
    public void registerObserver(OnReceiveQuoteListener observer) {
        observers.add(observer);
    }

    public void removeObserver(OnReceiveQuoteListener observer) {
        if (observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    /**
     * Callbacks must not add or remove observers, since the for-each over the ArrayList would then
     * throw ConcurrentModificationException.
     */
    public void notifyObserver(SymbolQuoteInfo quoteInfo) {
        if (!observers.isEmpty()) {
            for (OnReceiveQuoteListener registerObserver : observers) {
                registerObserver.onReceiveQuote(quoteInfo);
            }
        }
    }
}
