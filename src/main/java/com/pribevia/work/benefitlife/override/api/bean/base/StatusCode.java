/*
 * Named integer codes for comparison against a response's code field. BaseRespBean treats only
 * CODE_200 as success.
 */
package com.pribevia.work.benefitlife.override.api.bean.base;

public interface StatusCode {
    int CODE_200 = 200;
    int CODE_500 = 500;
    int CODE_201 = 201;
    int CODE_401 = 401;
    int CODE_404 = 404;
    int CODE_405 = 405;
    int CODE_N = 0;

    int CODE_201404 = 201404;
    int CODE_201406 = 201406;
    int CODE_90001 = 90001;
}
