/*
 * Calls BaseApi.postRequest directly and records each callback as a string starting with the
 * request's tag. Tests can then check server errors, a refused connection and cancellation by tag.
 */
package com.ralnonix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnonix.app.api.ApiConfiguration;
import com.ralnonix.app.base.BaseApi;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class BaseApiTest extends AppTest {
    private final List<String> answers = new ArrayList<>();

    private void post(String url, Map<String, String> params, Object tag) {
        new BaseApi().postRequest(url, params, tag, response -> answers.add(tag + " " + response),
                (code, message) -> answers.add(tag + " " + code + " " + message));
    }

    @Test
    public void failuresGiveStatusCodeAndMessage() throws Exception {
        post(ApiConfiguration.memberLogin, Map.of("Uname", "zhangsan", "Pwd", "wrong"), "login");
        post(ApiConfiguration.getMember, Map.of("pkid", "999"), "member");
        int closedPort;
        // A port just freed from an ephemeral server socket has no listener, so the third request
        // fails to connect and reports code E0.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        post("http://" + SERVER.getHostString() + ":" + closedPort + "/AppService.asmx/GetCity", Map.of("pkid", "1"), "closed");
        waitFor(() -> answers.size() == 3);
        assertTrue(answers.contains("login E401 用户名或密码错误"));
        assertTrue(answers.contains("member E404 没有该会员"));
        assertTrue(answers.stream().anyMatch(answer -> answer.startsWith("closed E0 ")));
    }

    @Test
    public void cancelledRequestReportsNothing() throws Exception {
        // While the server is held, both requests wait unanswered, so the cancellation by tag
        // happens before either can answer.
        try (Socket hold = holdServer()) {
            post(ApiConfiguration.GetCity, Map.of("pkid", "1"), "cancelled");
            post(ApiConfiguration.GetCity, Map.of("pkid", "1"), "kept");
            BaseApi.cancellRequest("cancelled");
        }
        waitFor(() -> !answers.isEmpty());
        // settle waits out any remaining calls and runs the looper, so an answer to the cancelled
        // request would still land before the check.
        settle();
        assertEquals(List.of("kept {\"ym_Country\":[{\"Pkid\":\"2\",\"Title\":\"杭州市\"},{\"Pkid\":\"3\",\"Title\":\"宁波市\"}]}"), answers);
    }
}
