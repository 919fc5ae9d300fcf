/*
 * Serializable pair of public Strings, both null until assigned.
 */
package cn.brirevio.artist.model.user;

import java.io.Serializable;

public class UpdateInfoModel implements Serializable {
        public String name;
        public String provincial_cities; //省市
}
