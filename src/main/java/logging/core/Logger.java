package logging.core;

import timber.log.Timber;

/**
 * The app's logging facade over Timber: messages are format strings with their arguments.
 */
public final class Logger {

    private Logger() {
    }

    public static Tree tag(String tag) {
        return new Tree(tag);
    }

    public static void debug(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void print(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void error(String format, Object... args) {
        Timber.e(format, args);
    }

    /** Logs under one tag. */
    public static final class Tree {
        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        public void debug(String format, Object... args) {
            Timber.tag(tag).d(format, args);
        }

        public void log(String format, Object... args) {
            Timber.tag(tag).d(format, args);
        }

        public void format(String format, Object... args) {
            Timber.tag(tag).d(format, args);
        }

        public void logFormat(String format, Object... args) {
            Timber.tag(tag).d(format, args);
        }

        public void info(String format, Object... args) {
            Timber.tag(tag).i(format, args);
        }

        public void error(String format, Object... args) {
            Timber.tag(tag).e(format, args);
        }
    }
}
