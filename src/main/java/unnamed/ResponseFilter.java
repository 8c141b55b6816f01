/*
 * Decides whether an event and its JSON payload should be filtered, using the event list from
 * SdkConfig2 together with checks on the payload. The wrapped filter is consulted only when these
 * checks do not already filter the event.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ResponseFilter implements EventFilter {
    private final EventFilter delegate;

    public ResponseFilter(EventFilter eventFilter) {
        this.delegate = eventFilter;
    }

    @Override
    public boolean filter(String event, JSONObject raw) {
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        List<String> needFilterEvents = config.getFilterEvents();
        boolean needFilter = false;
        // optInt and optBoolean default to 0 and false, so a payload that lacks both fields counts
        // as forbidden.
        boolean isErrorForbidden = (raw.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) && (!raw.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
        boolean inFilterList = needFilterEvents != null && needFilterEvents.size() > 0 && needFilterEvents.contains(event);
        // A missing code reads as 0, so for a listed event it counts as not 200 and the event is
        // treated as forbidden.
        boolean errorCodeForbidden = inFilterList && ((raw.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200));
        boolean isFilterListEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event);
        boolean isErrorCheckEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event);
        boolean isCodeCheckEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event);

        // For these three named events the matching condition decides; any other event is filtered
        // just by being in the list.
        if ((isErrorCheckEvent || isCodeCheckEvent || isFilterListEvent)) {
            if (isErrorCheckEvent && isErrorForbidden) {
                needFilter = true;
            } else if (isCodeCheckEvent && errorCodeForbidden) {
                needFilter = true;
            } else if (isFilterListEvent && inFilterList) {
                needFilter = true;
            }
        } else if (inFilterList) {
            needFilter = true;
        }
        return needFilter || (delegate != null && delegate.filter(event, raw));
    }
}
