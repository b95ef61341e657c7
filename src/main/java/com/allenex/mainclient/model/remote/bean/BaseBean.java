/*
 * Envelope of a server response: a result holding a code and a message, plus the body kept as raw
 * text.
 */
package com.allenex.mainclient.model.remote.bean;

/**
 * 接口返回的外层：{"result":{"code":1000,"msg":""},"body":{...}}，body 保留为 JSON 文本。
 */
public class BaseBean {
    private Result result;
    /**
     * Kept as a String rather than a typed object, so each caller parses it into the bean it
     * expects.
     */
    private String body;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public static class Result {
        /**
         * Defaults to 0 if never set, so a missing code cannot be told apart from an explicit 0.
         */
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
