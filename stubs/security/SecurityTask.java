// Stand-in for Pangle SDK internal security.SecurityTask (not served): only the members called.
package security;

import tasks.PriorityTask;

public class SecurityTask extends PriorityTask {
    public final SecurityServiceImpl service;
    public final String action;
    public final String value;

    public SecurityTask(SecurityServiceImpl service, String action, String value) {
        this.service = service;
        this.action = action;
        this.value = value;
    }

    @Override
    public void run() {
        if ("updateDid".equals(action) && service.manager != null) {
            service.manager.setDeviceID(value);
        }
    }
}
