/*
 * Shows configuration rows from a DIP/CMW preview event in the inherited table. Once constructed,
 * the object is registered with the view, and each later LoadDipCmwPreviewEvent delivered to
 * loadPreview replaces the table contents.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.LoadDipCmwPreviewEvent;
import research.ch.cern.unicos.ui.utils.JTableUtils;

public abstract class BasePreviewConfigurations<T> extends BasePreview<T>
{
  public BasePreviewConfigurations(final IOlprocView view)
  {
    super("Configurations");
    // Registration is what lets the @Subscribe method below receive LoadDipCmwPreviewEvent
    // instances.
    view.register(this);
  }

  public T getConfigurations()
  {
    return getData();
  }

  @Subscribe
  public void loadPreview(final LoadDipCmwPreviewEvent event)
  {
    // Clearing first makes each event replace the previous rows instead of appending to them.
    JTableUtils.clear(dataTable);

    for (final List<String> config : event.getData().getConfigs())
    {
      // Each inner list becomes one row in list order, so a config of ["x", "y"] fills the first
      // two columns.
      JTableUtils.addNewRow(dataTable, config.toArray());
    }
  }
}
