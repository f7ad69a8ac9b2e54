/*
 * Wraps one DipCmwPreviewDTO, set at construction, so preview data can reach listeners as a single
 * event object.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.events;

import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;

public class LoadDipCmwPreviewEvent {

	private final DipCmwPreviewDTO data;

	public LoadDipCmwPreviewEvent(final DipCmwPreviewDTO data) {
		super();
		this.data = data;
	}

	public DipCmwPreviewDTO getData() {
		return this.data;
	}
}
