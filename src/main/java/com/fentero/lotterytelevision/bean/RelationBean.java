/*
 * A mutable record linking relationId, trendId, functionId and userId, all Strings.
 */
package com.fentero.lotterytelevision.bean;

public class RelationBean {
    private String relationId;
    private String trendId;
    private String functionId;
    /**
     * userId has a setter but no getter in this class.
     */
    private String userId;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getTrendId() {
        return trendId;
    }

    public void setTrendId(String trendId) {
        this.trendId = trendId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
