/*
 * Shows publication rows from a DIP/CMW preview event in a table titled "Publications". It
 * registers with the view on construction, and each LoadDipCmwPreviewEvent then refills the table
 * from the event's publication lists.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.preview;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.LoadDipCmwPreviewEvent;
import research.ch.cern.unicos.ui.utils.JTableUtils;

public abstract class BasePreviewPublication<E> extends BasePreview<E>
{
  public BasePreviewPublication(final IOlprocView view)
  {
    super("Publications");
    view.register(this);
  }

  @Subscribe
  public void loadPreview(final LoadDipCmwPreviewEvent event)
  {
    // Without this clear, a second event would append its rows below the first event's rows.
    JTableUtils.clear(dataTable);

    for (final List<String> publication : event.getData().getPublications())
    {
      // One row per publication, values placed left to right in list order.
      JTableUtils.addNewRow(dataTable, publication.toArray());
    }
  }
}
