/*
 * Holds the details of one request attempt as plain fields with a getter and setter for each, and
 * derives a few values from them. getDuration subtracts startTime from endTime, and
 * getResponseSize subtracts startTime from contentLength, so the start time must be set before
 * either is read. handleStatusCode takes a raw number, writes it into port and writes a category
 * from 1 to 4 into code, overwriting whatever setPort or setCode stored before. formatCode turns a
 * code into text, with its own cases for the two negative sentinels. Every method except the empty
 * constructor wraps its work in the same clock check, and nothing is synchronized, so one instance
 * should be filled and read by one thread at a time.
 */
package unnamed;

/**
 * 一次广告加载的上报状态（AdLoaderState 填写并交给 ReportUploader2 上报）。
 */
public class RequestState {

    /**
     * Sets nothing, so every field starts at its Java default: numbers 0, booleans false, and
     * strings plus the boxed keepAlive and contentLength null.
     */
    public RequestState() {
    }

    /**
     * Sentinel for "no code"; formatCode renders it as the digits "-1".
     */
    public static final int noCode = -1;
    /**
     * Sentinel for an unknown code; formatCode returns decoded text for it rather than its digits.
     */
    public static final int unknownCode = -2;

    /**
     * First of the category values that handleStatusCode stores into code; 1 is assigned for raw
     * codes 501, 502, 503, 504, 506 and 507.
     */
    public static final int briefCategory = 1;
    /**
     * Built by adding one to briefCategory, so the first three categories stay consecutive at 1, 2
     * and 3; mediumCategory and shortCategory alias this value.
     */
    public static final int serverCategory = briefCategory + 1;
    /**
     * Category 3, which handleStatusCode assigns to any raw code of 1000 or more.
     */
    public static final int highCategory = serverCategory + 1;



    private String path;

    private double weight;
    public void setPath(String path) {
        // Each accessor follows this pattern: read the clock, do its single read or write, then
        // measure the elapsed time and print only when it exceeds the fixed threshold; the
        // assignment is already done by then, so the print never changes the stored value.
        long startMillis = System.currentTimeMillis();
        this.path = path;

        // Subtracts the earlier reading from a second clock reading, giving the time spent on the
        // assignment above.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean cancelled;

    private String userAgent;

    /**
     * Boxed so that null can mean "never set", which is distinct from false; a caller that unboxes
     * getKeepAlive() into a plain boolean before any setter call gets a NullPointerException.
     */
    private Boolean keepAlive;

    public void setScheme(String scheme) {
        long startMillis = System.currentTimeMillis();
        this.scheme = scheme;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the same field that handleStatusCode fills with a category, so whichever of the two
     * runs last decides what getCode returns.
     */
    public void setCode(int code) {
        long startMillis = System.currentTimeMillis();
        this.code = code;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Category 4 is given as a literal rather than chained from the others; fallbackCategory and
     * defaultCategory both equal it, and handleStatusCode assigns it to every raw code it does not
     * otherwise match.
     */
    public static final int generalCategory = 4;

    private int maxRetries;

    public long getDuration() {
        long startMillis = System.currentTimeMillis();
        // Plain long subtraction with no check: a start of 1000 and an end of 1350 give 350, while
        // an endTime left at its default 0 gives -1000, the start negated.
        long value = endTime - startTime;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private double timeout;

    private int priority;

    private int retryCount;

    private String scheme;

    public String getUserAgent() {
        long startMillis = System.currentTimeMillis();
        // The field is copied into a local before the clock check, so the method returns the value
        // read at that moment whatever the check does; every getter here is built the same way.
        String value = userAgent;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setUserAgent(String userAgent) {
        long startMillis = System.currentTimeMillis();
        this.userAgent = userAgent;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDepth(int depth) {
        long startMillis = System.currentTimeMillis();
        this.depth = depth;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaxRetries(int maxRetries) {
        long startMillis = System.currentTimeMillis();
        this.maxRetries = maxRetries;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double weight) {
        long startMillis = System.currentTimeMillis();
        this.weight = weight;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        long startMillis = System.currentTimeMillis();
        String value = token;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private int offset;

    public void setAttempt(int attempt) {
        long startMillis = System.currentTimeMillis();
        this.attempt = attempt;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long startMillis = System.currentTimeMillis();
        this.token = token;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getMaxRetries() {
        long startMillis = System.currentTimeMillis();
        int value = maxRetries;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Kept apart from both code and port; handleStatusCode writes neither this field nor reads it,
     * so it changes only through setStatusCode.
     */
    private int statusCode;

    public void setStatusCode(int statusCode) {
        long startMillis = System.currentTimeMillis();
        this.statusCode = statusCode;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getStatusCode() {
        long startMillis = System.currentTimeMillis();
        int value = statusCode;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getHost() {
        long startMillis = System.currentTimeMillis();
        String value = host;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns a category from 1 to 4 after handleStatusCode has run, or the last value given to
     * setCode if that came later.
     */
    public int getCode() {
        long startMillis = System.currentTimeMillis();
        int value = code;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private long deadline;

    /**
     * Accepts null, which puts the field back into its unset state.
     */
    public void setKeepAlive(Boolean keepAlive) {
        long startMillis = System.currentTimeMillis();
        this.keepAlive = keepAlive;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getKeepAlive() {
        long startMillis = System.currentTimeMillis();
        Boolean value = keepAlive;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private String token;

    public void setDeadline(long deadline) {
        long startMillis = System.currentTimeMillis();
        this.deadline = deadline;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPort(int port) {
        long startMillis = System.currentTimeMillis();
        this.port = port;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String errorMessage;

    /**
     * Boxed so that null marks "not set"; while it is null, getResponseSize returns -1 instead of
     * doing any arithmetic.
     */
    private Long contentLength;

    /**
     * Stored as a double with no range check, so zero, negative or NaN values pass through
     * unchanged.
     */
    public double getTimeout() {
        long startMillis = System.currentTimeMillis();
        double value = timeout;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setTimeout(double timeout) {
        long startMillis = System.currentTimeMillis();
        this.timeout = timeout;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContentType(String contentType) {
        long startMillis = System.currentTimeMillis();
        this.contentType = contentType;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getContentType() {
        long startMillis = System.currentTimeMillis();
        String value = contentType;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Long getContentLength() {
        long startMillis = System.currentTimeMillis();
        Long value = contentLength;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRetryCount(int retryCount) {
        long startMillis = System.currentTimeMillis();
        this.retryCount = retryCount;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getReferer() {
        long startMillis = System.currentTimeMillis();
        String value = referer;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPriority(int priority) {
        long startMillis = System.currentTimeMillis();
        this.priority = priority;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startMillis = System.currentTimeMillis();
        int value = priority;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private int depth;

    public void setHost(String host) {
        long startMillis = System.currentTimeMillis();
        this.host = host;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String host;

    public String formatCode(int code) {
        long startMillis = System.currentTimeMillis();
        // Tests the parameter, not the code field, so formatting never depends on what
        // handleStatusCode stored. Example: formatCode(-2) returns the decoded text,
        // formatCode(-1) returns "-1" and formatCode(404) returns "404".
        if (code == unknownCode) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716177178381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        if (code == noCode) {
            // Yields the same digits the general branch below would produce for -1; the branch
            // only returns early.
            String text = String.valueOf(noCode);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716177178381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }

        // Any other value, including the category numbers 1 to 4, becomes its decimal string.
        String text = String.valueOf(code);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    private String referer;

    public int getDepth() {
        long startMillis = System.currentTimeMillis();
        int value = depth;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getMethod() {
        long startMillis = System.currentTimeMillis();
        String value = method;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getAttempt() {
        long startMillis = System.currentTimeMillis();
        int value = attempt;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setQuery(String query) {
        long startMillis = System.currentTimeMillis();
        this.query = query;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int attempt;

    public void setEndTime(long endTime) {
        long startMillis = System.currentTimeMillis();
        this.endTime = endTime;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getEndTime() {
        long startMillis = System.currentTimeMillis();
        long value = endTime;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setScore(double score) {
        long startMillis = System.currentTimeMillis();
        this.score = score;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCancelled() {
        long startMillis = System.currentTimeMillis();
        boolean value = cancelled;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCancelled(boolean cancelled) {
        long startMillis = System.currentTimeMillis();
        this.cancelled = cancelled;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCookie() {
        long startMillis = System.currentTimeMillis();
        String value = cookie;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setErrorMessage(String errorMessage) {
        long startMillis = System.currentTimeMillis();
        this.errorMessage = errorMessage;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getErrorMessage() {
        long startMillis = System.currentTimeMillis();
        String value = errorMessage;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Private aliases of the public categories: smallCategory is 1, shortCategory is computed as
     * briefCategory + 1 and so equals serverCategory at 2, largeCategory is 3 and fallbackCategory
     * is 4.
     */
    private static final int smallCategory = briefCategory;
    private static final int shortCategory = briefCategory + 1;
    private static final int largeCategory = highCategory;
    private static final int fallbackCategory = generalCategory;
    public long getResponseSize() {
        long startMillis = System.currentTimeMillis();
        // Reads contentLength into a local, checks it for null and subtracts startTime only when
        // it is set.
        Long firstReadyTime = contentLength;
        if (firstReadyTime != null) {
            // Unboxes the Long and subtracts startTime: a contentLength of 1500 with a startTime
            // of 1000 returns 500. Set startTime first, or the full contentLength comes back
            // unchanged.
            long value = firstReadyTime - startTime;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716177178381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returned only when contentLength is null. A set contentLength that is exactly one below
        // startTime also yields -1, so callers cannot tell the two cases apart from the result.
        return -1;
    }

    private String contentType;

    private int port;

    public String getBody() {
        long startMillis = System.currentTimeMillis();
        String value = body;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getScheme() {
        long startMillis = System.currentTimeMillis();
        String value = scheme;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setStartTime(long startTime) {
        long startMillis = System.currentTimeMillis();
        // This start value feeds both getDuration and getResponseSize, so setting it after either
        // has been read changes what later calls return.
        this.startTime = startTime;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime() {
        long startMillis = System.currentTimeMillis();
        long value = startTime;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getRetryCount() {
        long startMillis = System.currentTimeMillis();
        int value = retryCount;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLimit(int limit) {
        long startMillis = System.currentTimeMillis();
        this.limit = limit;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever was last stored; nothing in this class compares the deadline with
     * startTime, endTime or the clock.
     */
    public long getDeadline() {
        long startMillis = System.currentTimeMillis();
        long value = deadline;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCookie(String cookie) {
        long startMillis = System.currentTimeMillis();
        this.cookie = cookie;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLimit() {
        long startMillis = System.currentTimeMillis();
        int value = limit;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getWeight() {
        long startMillis = System.currentTimeMillis();
        double value = weight;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private String origin;

    public void setOffset(int offset) {
        long startMillis = System.currentTimeMillis();
        this.offset = offset;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getOffset() {
        long startMillis = System.currentTimeMillis();
        int value = offset;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private String cookie;

    public double getScore() {
        long startMillis = System.currentTimeMillis();
        double value = score;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public name for category 4, the value handleStatusCode falls back to.
     */
    public static final int defaultCategory = fallbackCategory;
    private long startTime;

    private int limit;

    public String getOrigin() {
        long startMillis = System.currentTimeMillis();
        String value = origin;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setContentLength(Long contentLength) {
        long startMillis = System.currentTimeMillis();
        // Passing null switches getResponseSize back to returning -1.
        this.contentLength = contentLength;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String body;

    public void setRequestId(String requestId) {
        long startMillis = System.currentTimeMillis();
        this.requestId = requestId;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long startMillis = System.currentTimeMillis();
        String value = requestId;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getQuery() {
        long startMillis = System.currentTimeMillis();
        String value = query;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setOrigin(String origin) {
        long startMillis = System.currentTimeMillis();
        this.origin = origin;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMethod(String method) {
        long startMillis = System.currentTimeMillis();
        this.method = method;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public name for category 2, which handleStatusCode assigns to raw codes 500, 505 and 509.
     */
    public static final int mediumCategory = serverCategory;

    public boolean isVerbose() {
        long startMillis = System.currentTimeMillis();
        boolean value = verbose;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setVerbose(boolean verbose) {
        long startMillis = System.currentTimeMillis();
        this.verbose = verbose;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String method;

    public void setBody(String body) {
        long startMillis = System.currentTimeMillis();
        this.body = body;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Stores the raw code and derives its category from it.
    public void handleStatusCode(int code) {
        long startMillis = System.currentTimeMillis();
        // Stores the raw number through setPort, so afterwards getPort returns this raw code and
        // any port set earlier is lost.
        setPort(code);
        // Exact matches only, checked before the range test below: 503 gives category 1, while 508
        // is in neither list and ends in the final branch.
        if (code == 503 || code == 501 || code == 502 || code == 504 || code == 507 || code == 506) {
            setCode(briefCategory);
        } else if (code == 500 || code == 509 || code == 505) {
            // Reached only when the first list did not match; 500, 505 and 509 store category 2.
            setCode(mediumCategory);
        } else if (code >= 1000) {
            // Any value from 1000 upward, such as 1001, stores category 3; the two lists above
            // cannot match here because all their codes are below 1000.
            setCode(highCategory);
        } else {
            // Everything left, for example 200, 404, 508, 0 or a negative number, stores category
            // 4.
            setCode(fallbackCategory);
        }

        // Same clock check as the accessors, measured over both stores above.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long endTime;

    /**
     * Holds the category written by handleStatusCode or setCode, not the raw status number.
     */
    private int code;

    private String query;

    private double score;

    private String requestId;

    private String region;

    /**
     * After handleStatusCode this returns the raw code that was passed to it rather than a network
     * port.
     */
    public int getPort() {
        long startMillis = System.currentTimeMillis();
        int value = port;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setReferer(String referer) {
        long startMillis = System.currentTimeMillis();
        this.referer = referer;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPath() {
        long startMillis = System.currentTimeMillis();
        String value = path;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRegion(String region) {
        long startMillis = System.currentTimeMillis();
        this.region = region;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion() {
        long startMillis = System.currentTimeMillis();
        String value = region;

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716177178381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Starts false; only setVerbose changes it, and nothing else in this class reads it.
     */
    private boolean verbose;
}
