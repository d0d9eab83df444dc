/*
 * Stand-in for the Tapsell Plus ad SDK's internals (ie, as the files name it), which no registry
 * serves: a zone's request state.
 */
package ie;

import ir.tapsell.plus.model.RequestStateEnum;

public class f_2 {

    public RequestStateEnum c = RequestStateEnum.UNKNOWN;
}
