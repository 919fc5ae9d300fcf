package cn.brirevio.artist.model.docu;

/**
 * Holds a user's identity and picture with float profit and volume.
 */
public class PastInfo {

    public String master_head_pic;
    public float profit;
    public String user_code;
    public String username;
    public float volume;

}
