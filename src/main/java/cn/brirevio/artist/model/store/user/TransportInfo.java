/*
 * Serializable holder of two public float amounts, both 0.0 until assigned.
 */
package cn.brirevio.artist.model.store.user;

import java.io.Serializable;

/**
 * 商品运输信息
 */

public class TransportInfo implements Serializable{
    public float fare;// 运费金额
    public float protectRatio;// 保值费率
}
