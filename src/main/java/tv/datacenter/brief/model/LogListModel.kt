/*
 * Carries an optional list state for the training log list presenter.
 */
package tv.datacenter.brief.model

import app.fitness.tv.base.ui.list.ListState

class LogListModel(val list: ListState?)
