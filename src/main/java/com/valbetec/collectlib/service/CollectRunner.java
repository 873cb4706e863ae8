package com.valbetec.collectlib.service;

import com.kingroot.common.framework.service.BaseService;

/**
 * The collect runner that CollectService starts for process_flag 1: a sticky started service that
 * keeps the collecting process (the clipboard listener, the parse service) alive in the
 * background. It holds no work of its own.
 */
public class CollectRunner extends BaseService {
}
