/*
 * The three kinds a security can have, stored as the typed kind field of HSStockEntity.
 */
package com.zaltenia.marketlibrary.data.common;

/**
 * The kind of an A-share security: a stock, an index or a fund.
 */
public enum SecuritiesType {
    STOCK,
    INDEX,
    FUND
}
