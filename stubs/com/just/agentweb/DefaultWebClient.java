// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served here): holds how links to other apps open.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        ASK
    }

    private DefaultWebClient() {
    }
}
