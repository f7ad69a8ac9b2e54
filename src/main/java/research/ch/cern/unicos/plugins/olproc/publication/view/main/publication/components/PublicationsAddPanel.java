/*
 * Row with a text field and Add and Remove buttons for managing configurations. Button clicks and
 * caret moves in the field are forwarded to the presenter together with the view. The panel
 * registers with the view so that its @Subscribe handlers receive UpdateButtonsEvent and
 * EnableRemoveButtonEvent posted there, and those handlers toggle the two buttons.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components;

import com.google.common.eventbus.Subscribe;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.IBasePublicationPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.EnableRemoveButtonEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.UpdateButtonsEvent;
import research.ch.cern.unicos.ui.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * 
 * This panel allows the user to add and remove configurations
 *
 */
public abstract class PublicationsAddPanel<E extends IPublicationView> extends HorizontalStackPanel {

	protected final JLabel label;

	protected final JTextField textField;

	protected final JButton addButton;

	protected final JButton removeButton;

	private final transient IBasePublicationPresenter<E> presenter;
	private final transient E view;

	public PublicationsAddPanel(final E view, IBasePublicationPresenter<E> presenter) {
		this.label = new JLabel("Add config:");
		this.textField = new JTextField();
		this.addButton = UIFactory.createButton("Add", "");
		this.removeButton = UIFactory.createButton("Remove", "");
		this.textField.setPreferredSize(new Dimension(150, 0));

		// layoutComponents is an abstract method called from this constructor, so it runs before
		// any subclass field initializers and may rely only on the components created above.
		layoutComponents();
		setupActions();
		view.register(this);
		this.view = view;
		this.presenter = presenter;
	}

	protected abstract void layoutComponents();

	private void setupActions() {
		addButton.addActionListener(evt -> this.presenter.addConfig(view, textField.getText()));
		removeButton.addActionListener(evt -> this.presenter.removeActive(view));
		textField.addCaretListener(e -> this.presenter.updateButtons(view));
	}

	@Subscribe
	public void updateButtons(UpdateButtonsEvent event) {
		// isNotEmpty enables Add for any text of length one or more, so a field holding only
		// spaces still enables it.
		addButton.setEnabled(StringUtils.isNotEmpty(textField.getText()));
	}

	@Subscribe
	public void enableRemoveButton(EnableRemoveButtonEvent event) {
		removeButton.setEnabled(event.isTabsExist());
	}
}
