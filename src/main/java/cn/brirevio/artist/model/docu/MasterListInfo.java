package cn.brirevio.artist.model.docu;

import java.util.List;

/**
 * Holds two MasterInfo lists, tops and lists, with no behavior.
 */
public class MasterListInfo {
    public List<MasterInfo> tops;
    public List<MasterInfo> lists;
}
