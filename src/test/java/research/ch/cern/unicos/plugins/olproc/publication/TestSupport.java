package research.ch.cern.unicos.plugins.olproc.publication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URISyntaxException;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public final class TestSupport {

	public interface Action {
		void run() throws Exception;
	}

	private TestSupport() {
	}

	/**
	 * The Spring context as the host program builds it.
	 */
	public static AnnotationConfigApplicationContext context() {
		return new AnnotationConfigApplicationContext("research.ch.cern.unicos");
	}

	public static File resource(final String name) throws URISyntaxException {
		return new File(TestSupport.class.getResource("/" + name).toURI());
	}

	/**
	 * What the action wrote to standard error, where the event handler reports.
	 */
	public static String stderrOf(final Action action) throws Exception {
		final PrintStream original = System.err;
		final ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err, true));
		try {
			action.run();
		} finally {
			System.setErr(original);
		}
		return err.toString();
	}
}
