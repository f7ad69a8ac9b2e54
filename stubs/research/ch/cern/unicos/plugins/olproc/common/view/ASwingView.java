// Stand-in for the host tool's common library, which is not served anywhere: a Swing view
// whose panels exchange events on a Guava event bus.
package research.ch.cern.unicos.plugins.olproc.common.view;

import javax.swing.JOptionPane;

import com.google.common.eventbus.EventBus;

public abstract class ASwingView implements IOlprocView {

	private final EventBus eventBus = new EventBus();

	@Override
	public void register(final Object subscriber) {
		this.eventBus.register(subscriber);
	}

	public void unregister(final Object subscriber) {
		this.eventBus.unregister(subscriber);
	}

	@Override
	public void post(final Object event) {
		this.eventBus.post(event);
	}

	/**
	 * True when the user answers yes.
	 */
	public boolean askUser(final String message) {
		return JOptionPane.showConfirmDialog(null, message, "Question", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
}
