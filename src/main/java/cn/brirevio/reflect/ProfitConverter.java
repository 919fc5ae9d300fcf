package cn.brirevio.reflect;

/**
 * Converts a profit counted in a quote currency into the account's dollars.
 */
public class ProfitConverter {

    /**
     * A profit of a USD-based pair (counted in its quote currency) in dollars: divided by the
     * pair's price. Without a price (0) there is no dollar amount, so 0.
     */
    public static double convertByPrice(double value, double price) {
        return price == 0 ? 0 : value / price;
    }
}
