package cn.brirevio.artist.model.docu;

/**
 * Holds amount figures and an is_copy int flag; advice is private and readable only through
 * getAdvice.
 */
public class GensuiInfo {

    private float advice;
    public float usable;
    public float copy_amount;
    public int is_copy;
    public float min_copy_amount;

    public float getAdvice() {
        return advice;
    }
}
