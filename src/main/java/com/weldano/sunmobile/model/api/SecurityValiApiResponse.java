/*
 * Extends ApiResponse with a validation boolean and a token string, both behind plain accessors.
 */
package com.weldano.sunmobile.model.api;

public class SecurityValiApiResponse extends ApiResponse {

    private String retrivePasswordToken;
    /**
     * Defaults to false, so an unset result reads the same as an explicit false.
     */
    private boolean validateResult;

    public String getRetrivePasswordToken() {
        return retrivePasswordToken;
    }

    public void setRetrivePasswordToken(String retrivePasswordToken) {
        this.retrivePasswordToken = retrivePasswordToken;
    }

    public boolean isValidateResult() {
        return validateResult;
    }

    public void setValidateResult(boolean validateResult) {
        this.validateResult = validateResult;
    }
}
