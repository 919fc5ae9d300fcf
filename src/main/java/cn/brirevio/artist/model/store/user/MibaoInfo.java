/*
 * Holds a question's id and text, read only through getters.
 */
package cn.brirevio.artist.model.store.user;

import java.io.Serializable;

/**
 * A security question of the store account.
 */
public class MibaoInfo implements Serializable {

    /**
     * A numeric id, 0 when the source omits it.
     */
    private int questionId;
    private String questionContent;

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

}
