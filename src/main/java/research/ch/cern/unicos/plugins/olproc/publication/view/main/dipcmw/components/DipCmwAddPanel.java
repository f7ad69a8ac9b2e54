package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components;

import research.ch.cern.unicos.plugins.olproc.publication.presenter.IBasePublicationPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.IDipCmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.PublicationsAddPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * Customisation of {@link PublicationsAddPanel}
 *
 * @param <E> is the type of the view
 */
public class DipCmwAddPanel<E extends IDipCmwView> extends PublicationsAddPanel<E> {

  /**
   * Constructor
   *
   * @param view an IDipCmwView
   * @param presenter a presenter implementing the IBasePublicationPresenter
   */
  public DipCmwAddPanel(final E view, final IBasePublicationPresenter<E> presenter) {
    super(view, presenter);
  }

  /**
   * Organise the layout
   */
  @Override
  protected void layoutComponents() {

    // The order of add calls sets the on-screen order: label, text field, Add, then Remove. No
    // layout manager is set here, so the container's own layout applies.
    add(label);
    add(UIFactory.encloseInFillingPanel(textField));

    add(addButton);

    add(removeButton);
  }

}
