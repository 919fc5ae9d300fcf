/*
 * Groups an analyst block, a type block and a list of ArticlesModel entries, all Serializable
 * together.
 */
package com.qualeno.newsdetail.model;

import java.io.Serializable;
import java.util.List;

public class ProductArtModel implements Serializable {

    public Product analyst_info;
    public Product type_info;
    public List<ArticlesModel> lists;

    /**
     * Product is a non-static inner class, so each instance keeps a reference to its
     * ProductArtModel, and serializing a Product also serializes that outer object.
     */
    public class Product implements Serializable {
        public String nums;
        public String name;
        public String id;
        public String symbol_new;
        public String symbol_type;
        public String virtual_num;
        public String symbol;
        private String symbol_liangzi;
        private String symbol_myb;
    }

}
