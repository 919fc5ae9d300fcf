/*
 * Category record holding an id, image URL, parent id, name and sort value as strings.
 */
package cn.brirevio.artist.model.store;

public class CatInfo {
	public String cat_id;
	public String cat_img_url;
	public String parent_id;
	public String cat_name;
	public String cat_sort;
}
