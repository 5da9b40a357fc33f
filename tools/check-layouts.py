#!/usr/bin/env python3
"""Compares the app's view lookups with its layouts (a check for res/, not part of the build).

Reads the compiled app classes (javap -c) after `mvn compile`: every findViewById /
requireViewById / ViewBindings.findChildViewById with a literal id, the class it is cast to,
lookups inside another looked-up view, LayoutParams casts on a looked-up view, and the casts of the
data-binding slots (sViewsWithIds). Prints each lookup whose id no layout holds, whose view is of a
class the cast can't take, that isn't inside the view it is looked up in, or whose parent can't
give the LayoutParams it is cast to.
Usage: tools/check-layouts.py   (run from the repository root; needs target/classes, target/cp.txt)
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from collections import defaultdict

ROOT = os.getcwd()
RES = os.path.join(ROOT, 'src/main/res')
STAGED = os.path.join(ROOT, 'target/staged-src')
CLASSES = os.path.join(ROOT, 'target/classes')
A = '{http://schemas.android.com/apk/res/android}'
ID_LO, ID_HI = 0x7f0a0000, 0x7f0affff
LAYOUT_LO, LAYOUT_HI = 0x7f0d0000, 0x7f0dffff

# ---- resource ids (from the generated R) ----
ids, layouts_by_num = {}, {}
for line in open(os.path.join(ROOT, 'target/generated-sources/r/com/welvetra/sleepal/android/R.java')):
    pass
def read_r():
    kind = None
    for line in open(os.path.join(ROOT, 'target/generated-sources/r/com/welvetra/sleepal/android/R.java')):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static final int (\w+)=0x([0-9a-f]+);', line)
        if m and kind == 'id':
            ids[int(m.group(2), 16)] = m.group(1)
        if m and kind == 'layout':
            layouts_by_num[int(m.group(2), 16)] = m.group(1)
read_r()

# ---- layouts: id -> [(layout, class, parent class, ancestor ids)] ----
def view_class(el):
    tag = el.tag
    if tag == 'view':
        return el.get('class')
    if '.' in tag:
        return tag
    if tag in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'):
        return 'android.view.' + tag
    if tag == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + tag

layout_views = defaultdict(list)   # id name -> list of (layout, cls, parent_cls, ancestors)
layout_ids = defaultdict(set)      # layout -> id names
def walk(layout, el, parent_cls, ancestors, depth=0):
    if el.tag == 'include':
        inc = el.get('layout', '').split('/')[-1]
        path = os.path.join(RES, 'layout', inc + '.xml')
        if os.path.exists(path) and depth < 5:
            r = ET.parse(path).getroot()
            iid = el.get(A + 'id')
            if iid:  # the include's id replaces the included root's
                r.set(A + 'id', iid)
            walk(layout, r, parent_cls, ancestors, depth + 1)
        return
    cls = parent_cls if el.tag == 'merge' else view_class(el)
    vid = el.get(A + 'id')
    name = vid.split('/')[-1] if vid else None
    if name and el.tag != 'merge':
        layout_views[name].append((layout, cls, parent_cls, tuple(ancestors)))
        layout_ids[layout].add(name)
    for child in el:
        walk(layout, child, cls, ancestors + ([name] if name else []), depth)

for f in sorted(os.listdir(os.path.join(RES, 'layout'))):
    if f.endswith('.xml'):
        walk(f[:-4], ET.parse(os.path.join(RES, 'layout', f)).getroot(), None, [])

# ---- app classes ----
sources = set()
for d, _, fs in os.walk(STAGED):
    for f in fs:
        sources.add((os.path.relpath(d, STAGED), f))
class_files = []
for d, _, fs in os.walk(CLASSES):
    rel = os.path.relpath(d, CLASSES)
    if not any(s[0] == rel for s in sources):
        continue
    class_files += [os.path.join(d, f) for f in fs if f.endswith('.class')]
dir_sources = defaultdict(set)
for d, f in sources:
    dir_sources[d].add(f)

def javap(files):
    out = []
    for i in range(0, len(files), 400):
        out.append(subprocess.run(['javap', '-c', '-p'] + files[i:i + 400],
                                  capture_output=True, text=True).stdout)
    return '\n'.join(out)

text = javap(class_files)
classes = {}  # class name -> list of methods (list of instrs)
cur_cls, cur_src, cur_method = None, None, None
for line in text.split('\n'):
    m = re.match(r'Compiled from "(.+)"', line)
    if m:
        cur_src = m.group(1)
        continue
    m = re.match(r'(?:public |private |protected |final |abstract |static |synthetic |sealed )*'
                 r'(?:class|interface|enum) ([\w.$]+)', line)
    if m and not line.startswith(' '):
        name = m.group(1)
        pkg = name.rsplit('.', 1)[0].replace('.', '/') if '.' in name else '.'
        cur_cls = name if cur_src in dir_sources.get(pkg, ()) else None
        if cur_cls:
            classes[cur_cls] = []
        continue
    if cur_cls is None:
        continue
    if line.startswith('  ') and not line.startswith('    ') and line.rstrip().endswith(';'):
        cur_method = [line.strip()]
        classes[cur_cls].append(cur_method)
        continue
    m = re.match(r'\s+\d+: (\w+)\s*(.*)', line)
    if m and cur_method is not None:
        cur_method.append((m.group(1), m.group(2)))

# ---- lookups ----
FIND = re.compile(r'(findViewById|requireViewById|findChildViewById):\(')
def int_of(ins):
    op, arg = ins
    if op in ('ldc', 'ldc_w'):
        m = re.search(r'// int (-?\d+)', arg)
        return int(m.group(1)) if m else None
    return None
def cast_of(ins):
    m = re.search(r'// class ([\w/$]+)', ins[1]) if ins[0] == 'checkcast' else None
    return m.group(1).replace('/', '.') if m else None
def var_of(ins):
    op, arg = ins
    m = re.match(r'[ai]load_?(\d+)?$', op)
    if op.startswith('aload') or op.startswith('astore'):
        n = op.split('_')[1] if '_' in op else arg.strip()
        return 'L' + n
    if op in ('getfield', 'putfield', 'getstatic', 'putstatic'):
        m = re.search(r'Field ([\w$/.]+):', arg)
        return 'F' + m.group(1).split('.')[-1] if m else None
    return None

lookups = []   # (cls, method, id, cast, parent_id or None)
lp_casts = []  # (cls, id, layoutparams class)
containers = []  # (cls, id) of fragment transactions
context = defaultdict(set)
fieldvars = defaultdict(dict)  # outer class -> field -> id: fields set in one method, read in another
for cls, methods in classes.items():
    for meth in methods:
        for i in meth[1:]:
            v = int_of(i)
            if v and LAYOUT_LO <= v <= LAYOUT_HI and v in layouts_by_num:
                context[cls.split('$')[0]].add(layouts_by_num[v])
def scan(record):
    for cls, methods in classes.items():
        fields = fieldvars[cls.split('$')[0]]
        for meth in methods:
            ins = meth[1:]
            localvars = {}
            def of(recv):
                return (localvars.get(recv) or fields.get(recv)) if recv else None
            for k, i in enumerate(ins):
                if i[0].startswith('invoke') and FIND.search(i[1]) and k > 0:
                    vid = int_of(ins[k - 1])
                    if vid is None or not (ID_LO <= vid <= ID_HI):
                        continue
                    parent = of(var_of(ins[k - 2])) if k > 1 else None
                    cast = None
                    for j in range(k + 1, min(k + 5, len(ins))):
                        cast = cast_of(ins[j])
                        if cast or ins[j][0] not in ('dup', 'invokestatic', 'ldc', 'ldc_w', 'ifnonnull'):
                            break
                    if record:
                        lookups.append((cls, meth[0], ids.get(vid, hex(vid)), cast, parent))
                    for jj in range(k + 1, min(k + 6, len(ins))):
                        op = ins[jj][0]
                        if op.startswith('astore') or op in ('putfield', 'putstatic'):
                            target = var_of(ins[jj])
                            (localvars if target.startswith('L') else fields)[target] = ids.get(vid)
                            break
                        if op.startswith('invoke') and 'checkNotNull' not in ins[jj][1]:
                            break
                elif record and i[0].startswith('invoke') and 'getLayoutParams:()' in i[1] and k > 0:
                    vid = of(var_of(ins[k - 1]))
                    c = cast_of(ins[k + 1]) if k + 1 < len(ins) else None
                    if vid and c and c.endswith('LayoutParams'):
                        lp_casts.append((cls, vid, c))
                elif record and i[0] in ('getfield', 'getstatic') or i[0].startswith('aload'):
                    vid = of(var_of(i))
                    c = cast_of(ins[k + 1]) if k + 1 < len(ins) else None
                    if record and vid and c and c.startswith('android') or (c and '.' in (c or '') and vid and record):
                        if c and not c.startswith('java') and not c.startswith('kotlin'):
                            lookups.append((cls, meth[0], vid, c, None))
                if record and i[0].startswith('invoke') and re.search(r'(add|replace):\(ILandroidx/fragment/app/Fragment', i[1]):
                    for back in range(k - 1, max(k - 5, 0), -1):
                        vid = int_of(ins[back])
                        if vid and ID_LO <= vid <= ID_HI:
                            containers.append((cls, ids.get(vid, hex(vid))))
                            break
scan(False)
scan(True)
# ids that get a click, check or touch listener (the listener is set within a few instructions of
# the lookup, or on a field or local that holds the lookup)
clicked = set()
for cls, methods in classes.items():
    fields = fieldvars[cls.split('$')[0]]
    for meth in methods:
        ins = meth[1:]
        recent = []
        for k, i in enumerate(ins):
            if i[0].startswith('invoke') and FIND.search(i[1]) and k > 0:
                vid = int_of(ins[k - 1])
                if vid and ID_LO <= vid <= ID_HI:
                    recent.append((k, ids.get(vid)))
            v = var_of(i)
            if v and i[0].startswith(('aload', 'getfield', 'getstatic')) and fields.get(v):
                recent.append((k, fields.get(v)))
            if i[0].startswith('invoke') and re.search(r'setOn(Click|CheckedChange|Touch|LongClick)Listener', i[1]):
                near = [r for r in recent if k - r[0] <= 14]
                if near:
                    clicked.add(near[-1][1])

# data-binding slots: sViewsWithIds.put(id, index) and (Type) bindings[index], read after the
# getstatic of the binding's sViewsWithIds
def const(ins):
    if ins[0].startswith('iconst_'):
        return int(ins[0].split('_')[1])
    if ins[0] in ('bipush', 'sipush'):
        return int(ins[1])
    return None
slots = {}
for cls, methods in classes.items():
    if cls.endswith('BindingImpl'):
        slot = {}
        for meth in methods:
            ins = meth[1:]
            for k, i in enumerate(ins):
                if 'static {}' in meth[0] and i[0].startswith('invoke') and 'SparseIntArray.put' in i[1]:
                    vid = int_of(ins[k - 2])
                    if vid:
                        slot[const(ins[k - 1])] = ids.get(vid)
        slots[cls.split('.')[-1]] = slot
db_casts = []
for cls, methods in classes.items():
    for meth in methods:
        ins = meth[1:]
        current = None
        for k, i in enumerate(ins):
            m = re.search(r'(\w+BindingImpl)\.sViewsWithIds', i[1]) if i[0] == 'getstatic' else None
            if m:
                current = m.group(1)
            if i[0] == 'aaload' and current and k + 1 < len(ins):
                c = cast_of(ins[k + 1])
                n = const(ins[k - 1])
                if c and n in slots.get(current, {}):
                    name = current[:-len('BindingImpl')]
                    snake = re.sub(r'(?<!^)(?=[A-Z])', '_', name).lower()
                    db_casts.append((current, snake, slots[current][n], c))

# ---- class assignability (one JVM) ----
pairs = set()
def resolve_pairs():
    for cls, meth, vid, cast, parent in lookups:
        for (lay, vcls, pcls, anc) in layout_views.get(vid, []):
            if cast and vcls:
                pairs.add((cast, vcls))
    for cls, vid, lp in lp_casts:
        for (lay, vcls, pcls, anc) in layout_views.get(vid, []):
            if pcls:
                pairs.add((lp.rsplit('$', 1)[0], pcls))
    for cls, lay, vid, c in db_casts:
        for (l2, vcls, pcls, anc) in layout_views.get(vid, []):
            pairs.add((c, vcls))
resolve_pairs()
CHECK = r'''
import java.io.*;
public class AssignCheck {
  public static void main(String[] a) throws Exception {
    BufferedReader r = new BufferedReader(new InputStreamReader(System.in));
    ClassLoader cl = AssignCheck.class.getClassLoader();
    for (String l; (l = r.readLine()) != null;) {
      String[] p = l.split(" ");
      String res;
      try { res = String.valueOf(Class.forName(p[0], false, cl).isAssignableFrom(Class.forName(p[1], false, cl))); }
      catch (Throwable t) { res = "unknown:" + t; }
      System.out.println(p[0] + " " + p[1] + " " + res);
    }
  }
}
'''
tmp = os.path.join(ROOT, 'target/check-layouts')
os.makedirs(tmp, exist_ok=True)
open(os.path.join(tmp, 'AssignCheck.java'), 'w').write(CHECK)
subprocess.run(['javac', '-d', tmp, os.path.join(tmp, 'AssignCheck.java')], check=True)
cp = tmp + ':' + CLASSES + ':' + open(os.path.join(ROOT, 'target/cp.txt')).read().strip()
res = subprocess.run(['java', '-cp', cp, 'AssignCheck'], input='\n'.join(f'{a} {b}' for a, b in pairs),
                     capture_output=True, text=True).stdout
assignable = {}
for line in res.split('\n'):
    p = line.split(' ', 2)
    if len(p) == 3:
        assignable[(p[0], p[1])] = p[2]

# ---- report ----
problems = []
def pick(vid, cls):
    views = layout_views.get(vid, [])
    ctx = context.get(cls.split('$')[0], set())
    inctx = [v for v in views if v[0] in ctx]
    return inctx or views, bool(ctx) and not inctx
for cls, meth, vid, cast, parent in lookups:
    views, outside = pick(vid, cls)
    if not views:
        problems.append(f'MISSING   {vid} ({cast}) looked up in {cls}; no layout has it')
        continue
    if outside:
        problems.append(f'ELSEWHERE {vid}: {cls} looks it up; its layouts ' + ', '.join(sorted(context[cls.split("$")[0]]))
                        + ' lack it; ' + ', '.join(v[0] for v in views) + ' have it')
    if cast:
        bad = [v for v in views if assignable.get((cast, v[1])) == 'false']
        if bad and len(bad) == len(views):
            problems.append(f'CLASS     {vid}: {cls} casts to {cast}; ' +
                            ', '.join(f'{v[0]} has {v[1]}' for v in bad))
        for v in views:
            if assignable.get((cast, v[1]), '').startswith('unknown'):
                problems.append(f'UNKNOWN   {vid}: {cast} / {v[1]} ({v[0]})')
    if parent and not any(parent in v[3] for v in views):
        problems.append(f'NESTING   {vid} is looked up inside {parent} in {cls}, but no layout nests it there ('
                        + ', '.join(v[0] for v in views) + ')')
for cls, vid in containers:
    views, outside = pick(vid, cls)
    if not views or outside:
        problems.append(f'CONTAINER {vid}: {cls} adds a fragment to it; ' +
                        (', '.join(v[0] for v in views) + ' has it, not its own layout' if views else 'no layout has it'))
for cls, vid, lp in lp_casts:
    views, _ = pick(vid, cls)
    want = lp.rsplit('$', 1)[0]
    bad = [v for v in views if assignable.get((want, v[2] or ''), 'false') == 'false']
    if views and len(bad) == len(views):
        problems.append(f'PARAMS    {vid}: {cls} casts its LayoutParams to {lp}; parent is ' +
                        ', '.join(f'{v[2]} in {v[0]}' for v in bad))
for cls, lay, vid, c in db_casts:
    views = [v for v in layout_views.get(vid, []) if v[0] == lay] or layout_views.get(vid, [])
    if not views:
        problems.append(f'MISSING   {vid} ({c}) slot of {cls}; no layout has it')
    elif all(assignable.get((c, v[1])) == 'false' for v in views):
        problems.append(f'CLASS     {vid}: slot of {cls} is cast to {c}; ' + ', '.join(f'{v[0]} has {v[1]}' for v in views))
if len(sys.argv) > 1:  # dump for other scripts
    import json
    json.dump({'lookups': lookups, 'context': {k: sorted(v) for k, v in context.items()},
               'clicked': sorted(c for c in clicked if c), 'db_casts': db_casts, 'lp_casts': lp_casts},
              open(sys.argv[1], 'w'), indent=0)
for p in sorted(set(problems)):
    print(p)
print(f'{len(lookups)} lookups, {len(lp_casts)} LayoutParams casts, {len(db_casts)} binding slots; '
      f'{len(set(problems))} problems', file=sys.stderr)
