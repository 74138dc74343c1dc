/*
 * Part of the backend stand-in (see StubServer): starts it in the test JVM before the first test,
 * from the surefire settings (-Dstub.data, -Djavax.net.ssl.trustStore).
 */
package com.velmetor.stub;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StubServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.start(System.getProperty("stub.data"), System.getProperty("javax.net.ssl.trustStore"));
    }
}
